/*
 * Supplies the fixed list of device types the user can pick from, each as a map with "title",
 * "pdid" and "devTypeIcon" keys. getTitleId and getDevTypeIcon read a map back and return -1 when
 * its key is missing or not an Integer. init and onScreenStart do nothing, and getModel returns
 * null, so this presenter holds no state.
 */
package app.device.type;

import com.minerix.unitesafecar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceTypePresenter extends TypeSelectPresenter {


    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public TypeModel getModel() {
        return null;
    }

    @Override
    public List<HashMap<String, Object>> getDevTypes() {
        // Builds a new list on each call in a fixed order of four types; titles and icons are
        // stored as Integer resource ids and pdid as a String.
        List<HashMap<String, Object>> items = new ArrayList<>();
        HashMap<String,Object> item = new HashMap<>();
        item.put("title",R.string.str_838ex);
        item.put("pdid","124");
        item.put("devTypeIcon",R.mipmap.cloose_icon_yaoshi_chu);
        items.add(item);

        item = new HashMap<>();
        item.put("title",R.string.str_sc100_bt);
        item.put("pdid","125");
        item.put("devTypeIcon",R.mipmap.cloose_icon_yaoshi_xi);

        items.add(item);

        item = new HashMap<>();
        item.put("title",R.string.str_tpms);
        item.put("pdid","162");
        item.put("devTypeIcon",R.mipmap.cloose_icon_tp1);
        items.add(item);

        item = new HashMap<>();
        item.put("title",R.string.str_916Plus);
        item.put("pdid","16101");
        item.put("devTypeIcon",R.mipmap.cloose_icon_916plus);
        items.add(item);


        return items;
    }

    @Override
    public int getTitleId(HashMap<String, Object> devType) {
        // Returns -1 for a map with no Integer "title", for example one built elsewhere without
        // that key.
        Object object = devType.get("title");
        if (object instanceof Integer){
            return (int) object;
        }
        return -1;
    }


    @Override
    public int getDevTypeIcon(HashMap<String, Object> devType) {
        // Same lookup as getTitleId, for the icon resource.
        Object object = devType.get("devTypeIcon");
        if (object instanceof Integer){
            return (int) object;
        }
        return -1;
    }

}
