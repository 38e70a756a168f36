/*
 * Cluster of map items: a position, its items, and their count.
 */
package heatmap;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
	LatLng getPosition();
	Collection getItems();
	int getSize();
}
