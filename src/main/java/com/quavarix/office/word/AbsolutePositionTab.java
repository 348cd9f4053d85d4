/*
 * A run element for an absolute-position tab, described by an alignment, a leader and a
 * positioning base. These default to LEFT, NONE and MARGIN. Each longer constructor overrides one
 * more of them, in the order alignment, relativeTo, leader. toString always writes all three as
 * attributes of a self-closing w:ptab element, using WordEnumUtil to turn each enum into its
 * attribute text. clone copies the three fields.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

import java.util.ArrayList;
import java.util.List;

public class AbsolutePositionTab implements IRunContent {

    private AbsolutePositionTabAlignment alignment = AbsolutePositionTabAlignment.LEFT;
    private AbsolutePositionTabLeader leader = AbsolutePositionTabLeader.NONE;
    private AbsolutePositionTabPositioningBase relativeTo = AbsolutePositionTabPositioningBase.MARGIN;

    public AbsolutePositionTab() {

    }

    /**
     * Only the alignment is set here; relativeTo stays MARGIN and leader stays NONE.
     */
    public AbsolutePositionTab(AbsolutePositionTabAlignment alignment) {
        this.alignment = alignment;
    }

    public AbsolutePositionTab(AbsolutePositionTabAlignment alignment, AbsolutePositionTabPositioningBase relativeTo) {
        this.alignment = alignment;
        this.relativeTo = relativeTo;
    }

    public AbsolutePositionTab(AbsolutePositionTabAlignment alignment, AbsolutePositionTabPositioningBase relativeTo, AbsolutePositionTabLeader leader) {
        this.alignment = alignment;
        this.relativeTo = relativeTo;
        this.leader = leader;
    }

    @Override
    public AbsolutePositionTab clone() {
        // The copy starts from the default constructor, and then all three fields are overwritten,
        // so no default remains in the copy.
        AbsolutePositionTab result = new AbsolutePositionTab();
        result.alignment = alignment;
        result.leader = leader;
        result.relativeTo = relativeTo;
        return result;
    }

    public AbsolutePositionTabAlignment getAlignment() {
        return this.alignment;
    }

    @Override
    public List<IContentElement> getContentElements() {
        // A tab has no nested content; each call returns a new empty list.
        return new ArrayList<>();
    }

    public AbsolutePositionTabLeader getLeader() {
        return leader;
    }

    public AbsolutePositionTabPositioningBase getRelativeTo() {
        return relativeTo;
    }

    public void setAlignment(AbsolutePositionTabAlignment alignment) {
        this.alignment = alignment;
    }

    public void setLeader(AbsolutePositionTabLeader leader) {
        this.leader = leader;
    }

    public void setRelativeTo(AbsolutePositionTabPositioningBase relativeTo) {
        this.relativeTo = relativeTo;
    }

    @Override
    public String toString() {
        String tab = "";
        // Unlike Wrap, default values are not left out. The attributes relativeTo, alignment and
        // leader always appear, in that order.
        tab += " w:relativeTo=\"" + WordEnumUtil.parseAbsolutePositionTabPositioningBase(this.relativeTo) + "\"";
        tab += " w:alignment=\"" + WordEnumUtil.parseAbsolutePositionTabAlignment(this.alignment) + "\"";
        tab += " w:leader=\"" + WordEnumUtil.parseAbsolutePositionTabLeader(this.leader) + "\"";
        return "<w:ptab" + tab + "/>";
    }

}
