package com.garteto.wm_common.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garteto.wm_common.base.BaseApplication;

/**
 * Watches the accelerometer while a camera screen is shown: it passes every event on, reports
 * when the phone starts and stops moving, and asks for a focus once the phone has come to rest
 * after moving.
 */
public class SensorController implements SensorEventListener {
    /**
     * A change of more than this (m/s², on any axis) between two events counts as movement.
     */
    private static final float MOVE_THRESHOLD = 1.4f;
    /**
     * The phone counts as still again after this long without movement.
     */
    private static final long STILL_DELAY_MS = 500;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;

    private CameraFocusListener cameraFocusListener;
    private SimpleSensorEventListener simpleSensorEventListener;
    private MoveStatusSensorEventListenerImpl moveStatusListener;

    private float lastX, lastY, lastZ;
    private boolean hasLast;
    private boolean moving;
    private long lastMoveTime;

    public SensorController() {
        sensorManager = (SensorManager) BaseApplication.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void register() {
        hasLast = false;
        moving = false;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
        this.cameraFocusListener = cameraFocusListener;
    }

    public void setSimpleSensorEventListener(SimpleSensorEventListener simpleSensorEventListener) {
        this.simpleSensorEventListener = simpleSensorEventListener;
    }

    public void setMoveStatusSensorEventListenerImpl(MoveStatusSensorEventListenerImpl moveStatusListener) {
        this.moveStatusListener = moveStatusListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (simpleSensorEventListener != null) {
            simpleSensorEventListener.onSensorChanged(event);
        }
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            lastMoveTime = now;
            if (!moving) {
                moving = true;
                if (moveStatusListener != null) {
                    moveStatusListener.moveStatus(true);
                }
            }
        } else if (moving && now - lastMoveTime > STILL_DELAY_MS) {
            moving = false;
            if (moveStatusListener != null) {
                moveStatusListener.moveStatus(false);
            }
            if (cameraFocusListener != null) {
                cameraFocusListener.onFocus();
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CameraFocusListener {
        void onFocus();
    }

    public interface SimpleSensorEventListener {
        void onSensorChanged(SensorEvent event);
    }

    public interface MoveStatusSensorEventListenerImpl {
        void moveStatus(boolean status);
    }
}
