/*
 * Base for screen nodes, each giving access to its SectionedListController.
 */
package app.cardlist;

import app.flow2.SectionedListController;

public interface ScreenNode {
    SectionedListController getScreen();
}
