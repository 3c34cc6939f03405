package oracle.dmt.dm4j;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The number format of the default locale, with the grouping and fraction digits asked for.
 */
public class DM4JNumericFormat extends DecimalFormat
{
    private DM4JNumericFormat(DecimalFormat localeFormat)
    {
        super(localeFormat.toPattern(), localeFormat.getDecimalFormatSymbols());
    }

    public static DM4JNumericFormat getInstance(boolean groupingUsed, int maximumFractionDigits)
    {
        DM4JNumericFormat format = new DM4JNumericFormat((DecimalFormat)NumberFormat.getInstance());
        format.setGroupingUsed(groupingUsed);
        format.setMaximumFractionDigits(maximumFractionDigits);
        return format;
    }
}
