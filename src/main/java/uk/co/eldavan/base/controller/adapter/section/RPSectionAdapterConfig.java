/*
 * Carries the settings an RPSectionAdapter is created with, as one bundle of public final fields.
 * A Builder takes the application object up front and collects the other values through chained
 * setters. build() then passes itself to the private constructor, so a config can only be made by
 * a builder. Fields never set stay null, since neither class checks or defaults them.
 */
package uk.co.eldavan.base.controller.adapter.section;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * What an RPSectionAdapter shows and whom it tells: the sections in page order, the section
 * manager that holds their items, the listener for clicks and scrolls, the page list's layout
 * manager and smooth scroller (to bring a section to the top), and the service the page is about,
 * if any. Built with {@link Builder}.
 */
public class RPSectionAdapterConfig {

    public final RPMainApplication rpApp;
    public final LinkedHashMap<RPSection.SectionType, RPSection> sections;
    public final RPSectionManager protocol;
    public final RPSectionAdapter.SectionAdapterListener sectionListener;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.SmoothScroller smoothScroller;
    public final Services.Service associatedService;

    /**
     * Copies references only: the sections map and the other objects are shared with the builder
     * and the caller, so later changes to the map show through the config.
     */
    private RPSectionAdapterConfig(Builder builder) {
        rpApp = builder.rpApp;
        sections = builder.sections;
        protocol = builder.protocol;
        sectionListener = builder.sectionListener;
        layoutManager = builder.layoutManager;
        smoothScroller = builder.smoothScroller;
        associatedService = builder.associatedService;
    }

    public static class Builder {
        private final RPMainApplication rpApp;
        private LinkedHashMap<RPSection.SectionType, RPSection> sections;
        private RPSectionManager protocol;
        private RPSectionAdapter.SectionAdapterListener sectionListener;
        private LinearLayoutManager layoutManager;
        private RecyclerView.SmoothScroller smoothScroller;
        private Services.Service associatedService;

        /**
         * The application object is the only value fixed at construction; every other field may be
         * set in any order, or not at all.
         */
        public Builder(RPMainApplication rpApp) {
            this.rpApp = rpApp;
        }

        public Builder setSections(LinkedHashMap<RPSection.SectionType, RPSection> sections) {
            this.sections = sections;
            return this;
        }

        public Builder setProtocol(RPSectionManager protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setSectionListener(RPSectionAdapter.SectionAdapterListener sectionListener) {
            this.sectionListener = sectionListener;
            return this;
        }

        public Builder setLayoutManager(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSmoothScroller(RecyclerView.SmoothScroller smoothScroller) {
            this.smoothScroller = smoothScroller;
            return this;
        }

        public Builder setAssociatedService(Services.Service associatedService) {
            this.associatedService = associatedService;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public RPSectionAdapterConfig build() {
            return new RPSectionAdapterConfig(this);
        }
    }
}
