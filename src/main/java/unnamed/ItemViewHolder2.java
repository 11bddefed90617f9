/*
 * Plain holder grouping four views, a title text, a container, a frame and an image, set once in
 * the constructor; the fields are public and not final.
 */
package unnamed;

public class ItemViewHolder2 {
public android.widget.TextView title;
public android.view.View container;
public android.widget.FrameLayout frame;
public android.widget.ImageView image;

public ItemViewHolder2(final android.widget.TextView title, final android.view.View container, final android.widget.FrameLayout frame, final android.widget.ImageView image) {
    super();
    this.title = title;
    this.container = container;
    this.frame = frame;
    this.image = image;
}
}
