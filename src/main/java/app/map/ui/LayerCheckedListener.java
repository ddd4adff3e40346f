/*
 * Ties a toggle to one map layer: every checked-state change goes straight to that layer's
 * setActive, so checked means active.
 */
package app.map.ui;

import android.widget.CompoundButton;

import com.telnelia.google_map.ui.AbstractLayer;

public final class LayerCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final AbstractLayer layer;

  public LayerCheckedListener(AbstractLayer layer) {
    this.layer = layer;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
    this.layer.setActive(bl);
  }
}
