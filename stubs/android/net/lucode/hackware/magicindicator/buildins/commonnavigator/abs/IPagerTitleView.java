// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a page title in a
// CommonNavigator (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view, told when its page becomes or stops being the selected one.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
