/*
 * Abstract description of a named field with an owner, a type and a default value; toString
 * combines the name and the default.
 */
package app.filter;

import app.ui.model.ProviderUiModel;

public abstract class FieldDescriptor {

    public abstract ParkingManeuver getOwner();

    public abstract String getFieldName();

    public abstract ProviderUiModel getFieldType();

    public abstract Object getDefaultValue();

    public final String toString() {
        // For example, a name "speed" with default 0 gives "The field speed (default value is 0)".
        return "The field " + this.getFieldName() + " (default value is " + this.getDefaultValue() + ')';
    }
}
