/*
 * A marker interface that adds nothing to Component; SpinResetFinishComponent implements it.
 */
package app.spin2;

import app.component.Component;

public interface SpinComponent extends Component {
}
