package oracle.dmt.dm4j.browser.table;

import oracle.bali.ewt.model.ArrayTwoDModel;

/**
 * A table model that loads its rows and columns from the object it is given.
 */
public abstract class Dm4jSortableTwoDModel extends ArrayTwoDModel
{
    public Dm4jSortableTwoDModel()
    {
        super(0, 0);
    }

    public abstract void load(Object object);
}
