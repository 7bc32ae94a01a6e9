/*
 * Callback that JoinInfoFragment invokes on its children after refilling the shared event list.
 */
package jp.ne.torletor.roller.content.event;

public interface IListViewHolder {
    void notifyDataSetChanged();
}
