/*
 * Shows each BluetoothDevice by its name in the action_name view, which is registered for child
 * clicks. A device whose getName() returns null gets empty text.
 */
package com.by.puppysmart.adapter;

import android.bluetooth.BluetoothDevice;

import com.by.puppysmart.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BleListAdapter extends BaseQuickAdapter {

    protected BleListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        BluetoothDevice device = (BluetoothDevice) o;
        baseViewHolder.setText(R.id.action_name, device.getName()).addOnClickListener(R.id.action_name);
    }


}
