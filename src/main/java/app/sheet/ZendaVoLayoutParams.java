/*
 * Mutable holder for a width, a height and the content's LayoutCoordinates, which stay 0, 0 and
 * null until assigned.
 */
package app.sheet;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ZendaVoLayoutParams {

  public int height;
  public int width;
  public LayoutCoordinates contentView;
}
