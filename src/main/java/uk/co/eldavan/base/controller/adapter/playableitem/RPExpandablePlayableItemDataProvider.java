package uk.co.eldavan.base.controller.adapter.playableitem;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * Supplies a list made of groups that expand into their child items: the groups of a section, and
 * for each group an observable count of its children, so a group row can say how many more items
 * it holds.
 */
public interface RPExpandablePlayableItemDataProvider {

    ObservableArrayList<Services.Service> getGroups(RPSection.SectionType sectionType);

    ObservableField<Integer> getObservableItemCountForGroup(RPSection.SectionType sectionType, Services.Service group);
}
