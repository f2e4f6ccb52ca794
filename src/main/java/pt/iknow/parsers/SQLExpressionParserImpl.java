/*
 * Turns a SQL select list or assignment list into a Selection of SelectionElements. Both parsers
 * cut the text at top-level commas with split, which ignores separators inside quotes or
 * parentheses and rejects malformed text. parseSelection also strips a leading DISTINCT or ALL and
 * peels off aliases, while parseUpdate cuts each part at its first '='.
 */
package pt.iknow.parsers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SQLExpressionParserImpl {

    /**
     * Must match the whole text and needs whitespace after the keyword, so "distinctive" gets no
     * aggregator.
     */
    private static final Pattern AGGREGATOR = Pattern.compile("(?is)\\s*(DISTINCT|ALL)\\s+(.*)");

    // An expression ending in a word, ')' or a quote, an optional AS, and a name other than a CASE's END
    private static final Pattern ALIAS = Pattern.compile("(?is)(.*?[\\w)'\"])\\s+(AS\\s+)?((?!END\\b)\\w+|\"[^\"]*\")");

    static Selection parseSelection(String expression)
    {
        Selection selection = new Selection();
        Matcher aggregator = AGGREGATOR.matcher(expression);
        if (aggregator.matches()) {
            selection.setAggregator(aggregator.group(1));
            expression = aggregator.group(2);
        }
        for (String element : split(expression, ',', 0)) {
            // The lazy first group ends at the earliest point where a single name completes the
            // part, so "t.a AS x" gives t.a and x, while "a + b" has no such name and stays
            // unaliased.
            Matcher alias = ALIAS.matcher(element);
            if (alias.matches()) {
                selection.addElement(new SelectionElement(alias.group(1), alias.group(3), alias.group(2)));
            }
            else {
                selection.addElement(new SelectionElement(element));
            }
        }
        return selection;
    }

    static Selection parseUpdate(String expression)
    {
        Selection selection = new Selection();
        for (String element : split(expression, ',', 0)) {
            List<String> assignment = split(element, '=', 2);
            selection.addElement(new SelectionElement(assignment.get(0), assignment.get(1)));
        }
        return selection;
    }

    /**
     * Splits text at separators outside quotes and parentheses into trimmed, non-empty parts: all of them
     * when count is 0, else exactly count parts.
     */
    private static List<String> split(String text, char separator, int count)
    {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        int start = 0;
        char quote = 0;
        // Stops once a ')' closes more than was opened, which leaves depth at -1 for the check
        // below.
        for (int i = 0; i < text.length() && depth >= 0; i++) {
            char c = text.charAt(i);
            if (quote != 0) {
                if (c == quote) quote = 0;
            }
            else if (c == '\'' || c == '"') quote = c;
            else if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == separator && depth == 0 && (count == 0 || parts.size() < count - 1)) {
                parts.add(text.substring(start, i).trim());
                start = i + 1;
            }
        }
        parts.add(text.substring(start).trim());
        // An empty text yields one empty part, so it is rejected here too.
        if (quote != 0 || depth != 0 || parts.contains("") || (count != 0 && parts.size() != count)) {
            throw new IllegalArgumentException("Malformed SQL expression: " + text);
        }
        return parts;
    }
}
