// Stand-in for the rudni utilities (source not available).
package com.rudni.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStarter {

    public static class Builder {
        private final Activity activity;
        private Class<?> target;
        private boolean finishCurrent;
        private Bundle extras;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(Class<?> target) {
            this.target = target;
            return this;
        }

        public Builder finishCurrent(boolean finishCurrent) {
            this.finishCurrent = finishCurrent;
            return this;
        }

        public Builder extras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, target);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        }
    }
}
