/*
 * Applies a battery and volume reading to the settings screen. The battery code string picks a bar
 * count and colour: codes 21 to 25 give one low bar, and 26 to 29 give two to five bars, and any
 * other code also gives five high bars. After refreshViews, the third payload byte, when present,
 * picks one of three volume images to show as selected.
 */
package com.by.puppysmart.activity;

import com.by.puppysmart.R;

final class VolumeStateUpdater implements Runnable {
    VolumeStateUpdater(SettingReadReceiver outer, String batteryCode, byte[] data) {
        this.outer = outer;
        this.batteryCode = batteryCode;
        this.data = data;
    }

    final SettingReadReceiver outer;
    final String batteryCode;
    final byte[] data;

    @Override
    public final void run() {
        // Example: code 27 sets three bars in the middle colour, while code 30 or any unlisted
        // string gives five bars just as 29 does.
        switch (this.batteryCode) {
            case "21":
            case "22":
            case "23":
            case "24":
            case "25": {
                this.outer.activity.setBatteryPower(1, this.outer.activity.getResources().getColor(R.color.progress_electric_low_color));
            }
            break;
            case "26": {
                this.outer.activity.setBatteryPower(2, this.outer.activity.getResources().getColor(R.color.progress_electric_middle_color));
            }
            break;
            case "27": {
                this.outer.activity.setBatteryPower(3, this.outer.activity.getResources().getColor(R.color.progress_electric_middle_color));
            }
            break;
            case "28": {
                this.outer.activity.setBatteryPower(4, this.outer.activity.getResources().getColor(R.color.progress_electric_high_color));
            }
            break;
            case "29": {
                this.outer.activity.setBatteryPower(5, this.outer.activity.getResources().getColor(R.color.progress_electric_high_color));
            }
            break;
            default: {
                this.outer.activity.setBatteryPower(5, this.outer.activity.getResources().getColor(R.color.progress_electric_high_color));
            }
            break;
        }
        this.outer.activity.refreshViews();
        //第三个字节是音量档位
        if (this.data.length > 2) {
            // Byte value 1, 2 or 3 maps to index 0, 1 or 2; any other value leaves -1, and then no
            // image changes. The 0xFF mask keeps the value unsigned before it is turned into hex.
            String volumeStep = Integer.toHexString(this.data[2] & 0xFF);
            int volumeIndex = -1;
            switch (volumeStep) {
                case "1": {
                    volumeIndex = 0;
                }
                break;
                case "2": {
                    volumeIndex = 1;
                }
                break;
                case "3": {
                    volumeIndex = 2;
                }
                break;
                default:
                    break;
            }
            // Only the chosen image is switched to its clicked variant; the other two keep
            // whatever image they already had.
            switch (volumeIndex) {
                case 0:
                    this.outer.activity.imgSettingVloumn1.setImageResource(R.mipmap.more_volume_xiao_click);
                    break;
                case 1:
                    this.outer.activity.imgSettingVloumn2.setImageResource(R.mipmap.more_volume_zhong_click);
                    break;
                case 2:
                    this.outer.activity.imgSettingVloumn3.setImageResource(R.mipmap.more_volume_da_click);
                    break;
            }
        }
    }
}
