// Stand-in for the mining engine's Java client, which no registry serves: an apply result names
// the table that the apply wrote.
package oracle.dmt.jdm.jdmresult;

public class OraMiningApplyResult {
    private final String _schemaName;
    private final String _applyOutputTableName;

    public OraMiningApplyResult(String schemaName, String applyOutputTableName) {
        _schemaName = schemaName;
        _applyOutputTableName = applyOutputTableName;
    }

    public String getSchemaName() {
        return _schemaName;
    }

    public String getApplyOutputTableName() {
        return _applyOutputTableName;
    }
}
