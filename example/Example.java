import pt.iknow.parsers.SQLExpressionParser;
import pt.iknow.parsers.SelectionElement;

// Parses the select list given first and the update list given second, and prints their elements.
public class Example {

    public static void main(String[] args)
    {
        for (SelectionElement element : SQLExpressionParser.parseSelection(args[0]).getElements()) {
            System.out.println(element.getExpression() + " | " + element.getAlias() + " | " + element.getSQLSelect());
        }
        for (SelectionElement element : SQLExpressionParser.parseUpdate(args[1]).getElements()) {
            System.out.println(element.getExpression() + " | " + element.getAlias() + " | " + element.getSQLUpdate());
        }
    }
}
