/*
 * Checks the parser against sample lists: aliases with and without AS, commas kept inside quotes
 * and parentheses, the aggregator, update assignments and the rejection of malformed input.
 */
package pt.iknow.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SQLExpressionParserTest {

    @Test
    public void parseSelectionSplitsElementsAndAliases()
    {
        // The commas inside 'a,b' and inside the coalesce call must not split elements.
        Selection selection = SQLExpressionParser.parseSelection(
            "distinct t.a AS x, coalesce(b, 'a,b') c, s.t.col, a + b, CASE WHEN a THEN 1 END");
        assertEquals("distinct", selection.getAggregator());
        StringBuilder sb = new StringBuilder();
        for (SelectionElement e : selection.getElements()) {
            sb.append(e.getExpression()).append('|').append(e.getAlias()).append(';');
        }
        // Unaliased elements report a derived alias: the last dotted segment for s.t.col,
        // otherwise the whole expression, as for a + b and the CASE ending in END.
        assertEquals("t.a|x;coalesce(b, 'a,b')|c;s.t.col|col;a + b|a + b;CASE WHEN a THEN 1 END|CASE WHEN a THEN 1 END;",
            sb.toString());
        assertNull(SQLExpressionParser.parseSelection("distinctive").getAggregator());
    }

    @Test
    public void selectionPrintsAggregatorAndElementsAsSQL()
    {
        // The expected text ends in a space after the last element.
        assertEquals("DISTINCT t.a AS x b ", SQLExpressionParser.parseSelection("DISTINCT t.a AS x, b").toString());
    }

    @Test
    public void parseUpdateSplitsAtFirstEquals()
    {
        StringBuilder sb = new StringBuilder();
        for (SelectionElement e : SQLExpressionParser.parseUpdate("a = 1, b = 'x,y', c = d = e").getElements()) {
            sb.append(e.getSQLUpdate()).append(';');
        }
        assertEquals("a=1;b='x,y';c=d = e;", sb.toString());
    }

    @Test
    public void malformedTextIsRejected()
    {
        for (String text : new String[] {"", "a,,b", ",a", "a,", "'a", "\"a", "f(a", "a)(b"}) {
            assertTrue(assertThrows(IllegalArgumentException.class,
                () -> SQLExpressionParser.parseSelection(text)).getMessage().endsWith(text));
        }
        for (String text : new String[] {"a", "a =", "= 1"}) {
            // "a" gives only one part and "a =" an empty right side, so both fail in split.
            assertThrows(IllegalArgumentException.class, () -> SQLExpressionParser.parseUpdate(text));
        }
    }
}
