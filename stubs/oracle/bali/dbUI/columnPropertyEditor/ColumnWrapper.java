// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.columnPropertyEditor;

import oracle.bali.dbUI.db.Column;

/** A column as the column property editor holds it. */
public interface ColumnWrapper {
    Column getColumn();
}
