package oracle.dmt.dm4j.browser.viewer.results.test;

import javax.datamining.data.CategoryMatrix;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.spreadTable.SpreadTable;
import oracle.dmt.dm4j.DM4JResourceUtilities;

/**
 * Shows a category matrix, such as a confusion or cost matrix: a row for each actual category
 * and a column for each predicted category.
 */
public class ConfusionMatrixTable extends SpreadTable
{
    private CategoryMatrix m_matrix = null;

    // Values are shown as whole numbers unless floats are asked for.
    private boolean m_showFloats = false;

    public ConfusionMatrixTable(CategoryMatrix matrix)
    {
        super(new ArrayTwoDModel(0, 0));
        m_matrix = matrix;
    }

    public void setShowFloats(boolean showFloats)
    {
        m_showFloats = showFloats;
    }

    /**
     * Fills the table from the matrix: a first column naming the actual category, then the value
     * of each predicted category.
     */
    public void load()
    {
        Object[] categories = m_matrix.getCategorySet().getValues();
        ArrayTwoDModel model = new ArrayTwoDModel(categories.length + 1, categories.length);
        String[] headers = new String[categories.length + 1];
        headers[0] = DM4JResourceUtilities.getUIString("CLASS_ACTUAL_PREDICTED");
        for (int row = 0; row < categories.length; row++)
        {
            headers[row + 1] = String.valueOf(categories[row]);
            model.setData(0, row, categories[row]);
            for (int column = 0; column < categories.length; column++)
            {
                double value = m_matrix.getValue(categories[row], categories[column]);
                model.setData(column + 1, row, m_showFloats ? (Object)value : (Object)Math.round(value));
            }
        }
        setTwoDModel(model);
        setColumnHeaders(headers);
    }
}
