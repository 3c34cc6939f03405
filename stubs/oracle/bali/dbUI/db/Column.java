// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db;

import java.util.Locale;

/** A column of a database table. */
public interface Column {
    String getName();

    String getDisplayName(Locale locale);

    Class getDataType();

    Table getTable();

    boolean isNullAllowed();

    Object getDefaultValue();
}
