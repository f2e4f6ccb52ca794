/*
 * Static entry points that pass a selection or update expression to SQLExpressionParserImpl and
 * return the Selection it builds.
 */
package pt.iknow.parsers;

public final class SQLExpressionParser {

    public static Selection parseSelection(String expression)
    {
        return SQLExpressionParserImpl.parseSelection(expression);
    }

    public static Selection parseUpdate(String expression)
    {
        return SQLExpressionParserImpl.parseUpdate(expression);
    }
}
