/*
 * Producer that casts its MapTileSource to MapTileTypeRepository and returns getTileTypesFlow(). A
 * source of any other type throws ClassCastException.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.MapTileTypeRepository;

public final class ReadHolderGetter implements Producer {

    public final MapTileSource owner;

    public ReadHolderGetter(MapTileSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MapTileTypeRepository repo = (MapTileTypeRepository)owner;
        return repo.getTileTypesFlow();
    }
}
