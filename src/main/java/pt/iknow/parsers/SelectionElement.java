/*
 * Represents one column of a select or update as an expression, an optional alias and an optional
 * text placed between them. getSQLSelect joins these for a select list, getSQLUpdate forms an
 * assignment, and toString reuses the select form.
 */
package pt.iknow.parsers;

import java.io.Serializable;

public class SelectionElement implements Serializable {
    private static final long serialVersionUID = -4540017704801183248L;

    private String expression;
    private String alias;
    private String asExpr;

    public SelectionElement(String expression) {
        this(expression, null, null);
    }

    public SelectionElement(String expression, String alias) {
        this(expression, alias, null);
    }

    public SelectionElement(String expression, String alias, String asExpr)
    {
        this.expression = expression;
        this.alias = alias;
        this.asExpr = asExpr;
    }

    public String getExpression()
    {
        return expression;
    }

    public String getAlias()
    {
        // Without an explicit alias, use the part of the expression after the last dot
        if (alias == null) {
            // Example: "t.name" yields "name", while "count" has no dot and is returned whole.
            int dotPos = expression.lastIndexOf('.');
            if (dotPos != -1) {
                return expression.substring(dotPos + 1);
            }
            else {
                return expression;
            }
        }
        else {
            return alias;
        }
    }

    public String getSQLSelect() {
        String result = expression;
        if (alias != null) {
            if (asExpr == null) {
                // Without asExpr, one space separates the parts, e.g. "t.id" and "x" give "t.id
                // x".
                result = expression + " " + alias;
            }
            else {
                // No space is inserted between asExpr and alias, e.g. "t.id", "AS " and "x" give
                // "t.id AS x".
                result = expression + " " + asExpr + alias;
            }
        }
        return result;
    }

    public String getSQLUpdate()
    {
        // Reads the alias field directly rather than getAlias, as the assigned value, e.g. "col"
        // and "5" give "col=5".
        return expression + "=" + alias;
    }

    @Override
    public String toString()
    {
        return getSQLSelect();
    }
}
