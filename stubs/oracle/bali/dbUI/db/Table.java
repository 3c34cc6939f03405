// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db;

/** A database table, known by its name. */
public class Table {
    private final String _name;

    public Table(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
