package net.steamcrafted.craftable2.app.service;

/**
 * Implemented by listeners registered on DataService, called once loading finishes.
 */
public interface DataService$DataServiceApi {

    void onDataServiceLoaded();

}
