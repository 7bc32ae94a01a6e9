/*
 * Backs a list of announcement rows. The row layout is inflated only when no recycled view is
 * passed in, and each row is filled with the message text and sender name of the
 * ChatAnnounceListItem at its position. The count, items and ids all come from the list held here,
 * so replacing that list with setList changes what every later call returns.
 */
package jp.ne.torletor.roller.content.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.object.chat.ChatAnnounceListItem;

public class ChatAnnounceAdapter extends ArrayAdapter {

    private List<ChatAnnounceListItem> list = null;

    private LayoutInflater layoutInflater=null;

    public  ChatAnnounceAdapter(Context context, List<ChatAnnounceListItem> objects){
        super(context, R.layout.row_chat_announce, objects);

        this.list = objects;
        this.layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the reference. Nothing here notifies the attached list view, so the caller must
     * trigger a redraw for the new list to appear.
     */
    public void setList(List<ChatAnnounceListItem> _list){
        list = _list;
    }

    public int getCount(){
        return list.size();
    }

    public Object getItem(int position){
        return list.get(position);
    }

    /**
     * The row id is the item's sequence number, not its position, so ids stay tied to items even
     * when rows shift.
     */
    public long getItemId(int position){
        return list.get(position).getSeqNo();
    }

    public View getView(int position, View convertView, ViewGroup parent){

        View view = convertView;

        // A recycled row already has the layout, so it is only rebound below.
        if(view == null){
            view = layoutInflater.inflate(R.layout.row_chat_announce, parent, false);
        }

        ChatAnnounceListItem item = list.get(position);

        ((TextView)view.findViewById(R.id.txtMessage)).setText(item.getText());
        ((TextView)view.findViewById(R.id.txtFromUserName)).setText(item.getUserName());

        return view;
    }

}
