package oracle.dmt.dm4j.browser.viewer.clustering;

/**
 * This wrapper class represents a complex Attribute Name for Clustering Model Details
 */
public class ODMrComplexAttributeName implements Comparable {
    /**
     * The parent model need to get mapped value
     */
    private ODMrOraClusteringModel _model = null;
    
    /**
     * The AttributeName
     */
    private String _attributeName = null;
   
    /**
     * The AttributeSubName
     */
    private String _attributeSubName = null; 
      
    /* Constructor */
    public ODMrComplexAttributeName(ODMrOraClusteringModel model, String attributeName, String attributeSubName) {
        // The model is kept so that toString can map both names to their display form; it must be
        // non-null before toString, compareTo or equals is called.
        _attributeName = attributeName;
        _attributeSubName = attributeSubName;
        _model = model;

    }
    
    /* return a mapped string representation of ODMrComplexAttributeName */
    @Override
    public String toString() {    
    	// With no sub name the result is just the mapped attribute name. Otherwise it is
    	// "name.subname", with both parts mapped through the model.
    	String mappedSubName = "";
    	if(_attributeSubName !=null)
    		mappedSubName =  "." +  _model.getMappedvalue(_attributeSubName);
        return _model.getMappedvalue(_attributeName) + mappedSubName;
    }
    
    /* Allows changing of the AttributeName post construction */
    public void setAttributeName(String attributeName) {
        // Ordering and equality follow the mapped names, so changing either name changes where
        // this object sorts and what it equals.
        _attributeName = attributeName;
    }
    /* returns the AttributeName */
    public String getAttributeName() {
        return _attributeName;
    }
  
    /* Allows changing of the AttributeSubName post construction */
    public void setAttributeSubName(String attributeSubName) {
        _attributeSubName = attributeSubName;
    }
    /* returns the AttributeSubName */
    public String getAttributeSubName() {
        return _attributeSubName;
    }
    
    /*
     * Compares the mapped string representations, in reverse order: the
     * string of the specified object is compared to the string of this object.
     */ 
    public int compareTo(Object o) {
        if(!(o instanceof ODMrComplexAttributeName))
            throw new ClassCastException("Not a ODMrComplexAttributeName");
        
        // use the toString of this and the given object, since it compares 
        // the complete string, not just the AttributeName and AttributeSubName,
        // and it is also the string that is shown in the GUI.
        ODMrComplexAttributeName cAN = (ODMrComplexAttributeName)o;
        // The operands are swapped, so sorting gives descending display order. For example, with
        // this "A" and o "B", the result is positive, so "A" sorts after "B".
        return cAN.toString().compareTo(this.toString());
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ODMrComplexAttributeName))
            return false;
        
        // use the toString of this and the given object, since it compares 
        // the complete string, not just the AttributeName and AttributeSubName,
        // and it is also the string that is shown in the GUI.
        ODMrComplexAttributeName cAN = (ODMrComplexAttributeName)o;
        // Two instances whose raw names differ but map to the same display string count as equal.
        return cAN.toString().compareTo(this.toString()) == 0;
    }

    /* Hashes the mapped string, as equals compares it. */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
