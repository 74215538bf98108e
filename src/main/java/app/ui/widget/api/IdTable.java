/*
 * Declares one int-returning method per id name, so code holding an IdTable looks ids up through
 * it rather than through fixed constants, and the numbers returned depend on the implementation.
 * Several names, such as title, message, input frame and buttons, occur under both the ndv and nvv
 * prefixes.
 */
package app.ui.widget.api;

/** A table of view numbers, one method each; the app/ids classes implement it. */
public interface IdTable {
    int tagFrame();
    int nvvButtonHorz();
    int ndvTvDefault();
    int nvvTvDefault();
    int ndvTvSimple();
    int nvvEtDefault();
    int nvvEtSimple();
    int nvvBtnDone();
    int nvvCbxDefault();
    int nvvTbnDefault();
    int nvvRbDefault();
    int nvvRbSimple();
    int nvvRgHorz();
    int nvvInvalidHorz();
    int listButton();
    int ndvTitle();
    int ndvMessage();
    int ndvInputFrame();
    int ndvMiPositive();
    int ndvEtDefault();
    int ndvEtSimple();
    int ndvChkDefault();
    int ndvButtons();
    int ndvButtonCenter();
    int listItemIndex();
    int listItemTitle();
    int listItemSelected();
    int listItemJustify();
    int postedButton();
    int nvvFrame();
    int nvvTitle();
    int nvvMessage();
    int nvvInputFrame();
    int nvvIcon();
    int nvvButtons();
    int nvvButtonCenter();
    int nvvButtonLeft();
    int nvvButtonsVert();
    int nvvIconButton();
    int nvvChkVert();
    int nvvButtonsHorz();
    int nvvLabelsVert();
}
