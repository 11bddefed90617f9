package net.steamcrafted.craftable2.app.frags;

/**
 * The host must implement this. Attaching throws when none is found.
 */
public interface MainInfoFragment$OnFragmentInteractionListener {
  void onBackgroundChanged(String url);
  void fadeOutToolbar();
  void fadeInToolbar();
  void showBlock(String name);
}
