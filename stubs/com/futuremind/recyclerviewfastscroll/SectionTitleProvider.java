// Stand-in for the futuremind recyclerviewfastscroll library, which no registry serves: an adapter
// that names the section of each position, shown by the FastScroller while dragging.
package com.futuremind.recyclerviewfastscroll;

/**
 * Implemented by a RecyclerView adapter whose FastScroller shows the section being scrolled to.
 */
public interface SectionTitleProvider {

    /**
     * @param position adapter position
     * @return title of the section that position is in
     */
    String getSectionTitle(int position);
}
