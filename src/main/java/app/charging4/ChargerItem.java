package app.charging4;

/**
 * Marker interface that adds no members of its own to MenuItem.
 */
public interface ChargerItem extends MenuItem {
}
