/*
 * Holds a parsed SQL select list as an optional aggregator word and an ordered list of elements,
 * which toString renders back to text.
 */
package pt.iknow.parsers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Selection implements Serializable {
    private static final long serialVersionUID = 7164129097011295964L;

    private String aggregator = null;
    private List<SelectionElement> elements = new ArrayList<SelectionElement>();

    public String getAggregator()
    {
        return aggregator;
    }

    public void setAggregator(String aggregator)
    {
        this.aggregator = aggregator;
    }

    public List<SelectionElement> getElements()
    {
        // Returns the live list, so changes made by callers alter this selection.
        return elements;
    }

    public void addElement(SelectionElement element) {
        this.elements.add(element);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // A null or empty aggregator is skipped; every part is followed by one space, so the
        // output ends with a trailing space.
        if(!StringUtils.isEmpty(aggregator)) sb.append(aggregator).append(" ");
        for (SelectionElement element : elements) sb.append(element).append(" ");
        return sb.toString();
    }
}
