// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the selected
// title in a CommonNavigator (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * An indicator view laid over the titles, told which title is selected.
 */
public interface IPagerIndicator {

    void onSelected(View title);
}
