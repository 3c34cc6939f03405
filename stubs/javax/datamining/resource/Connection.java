// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.resource;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/** A connection to the mining engine. */
public interface Connection {
    /** The stored object of that name and kind; JDMException when there is none. */
    Object retrieveObject(String name, NamedObject type) throws JDMException;

    void close() throws JDMException;
}
