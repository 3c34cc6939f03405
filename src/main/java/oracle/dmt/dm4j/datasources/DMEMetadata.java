package oracle.dmt.dm4j.datasources;

/**
 * Names of the mining engine's objects.
 */
public class DMEMetadata
{
    /**
     * Returns the name as the engine stores it: a double-quoted name loses its quotes and keeps
     * its case; any other name is upper-cased.
     */
    public static String fixObjectNameWhenLoad(String name)
    {
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\""))
        {
            return name.substring(1, name.length() - 1);
        }
        return name.toUpperCase();
    }
}
