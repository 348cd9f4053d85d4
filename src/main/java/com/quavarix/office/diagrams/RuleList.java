package com.quavarix.office.diagrams;

import java.util.ArrayList;

/**
 * A list of Rule objects that serializes as a ruleLst element.
 */
public class RuleList extends ArrayList<Rule> implements IElement, ILayoutNodeElement
{
    /**
     * Clones this instance of the {@code RuleList} class.
     * @return A newly instantiated and cloned {@code RuleList} object.
     */
    @Override
    public RuleList clone()
    {
        RuleList cloneRuleList = new RuleList();
        for (int index = 0; index < this.size(); index++)
        {
            // Each rule is cloned so the copy shares no Rule objects. A null entry throws
            // NullPointerException here.
            cloneRuleList.add(this.get(index).clone());
        }
        return cloneRuleList;
    }

    /**
     * Serializes this instance of the {@code RuleList} class.
     * @return A {@code String} containing the serialized representation of this {@code RuleList} instance.
     */
    @Override
    public String toString()
    {
        // An empty list still writes <dgm:ruleLst></dgm:ruleLst>.
        String serializedRuleList = "<dgm:ruleLst>";
        for (int index = 0; index < this.size(); index++)
        {
            Rule currentRule = this.get(index);
            serializedRuleList += currentRule.toString();
        }
        serializedRuleList += "</dgm:ruleLst>";
        return serializedRuleList;
    }
}
