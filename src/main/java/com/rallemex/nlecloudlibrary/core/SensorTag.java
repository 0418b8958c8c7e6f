/*
 * Defines sensor tag strings as public constants; nothing here looks them up or validates them.
 * The M_ constants have values starting with "m" and the plain Z_ constants values starting with
 * "z".
 */
package com.rallemex.nlecloudlibrary.core;

public class SensorTag {
    public static final String M_HUMANBODY = "mHumanbody";
    public static final String M_FIRE = "mFire";
    public static final String M_SMOKE = "mSmoke";
    public static final String M_TEMPERATURE = "mTemperature";
    public static final String M_ILLUMINATION = "mIllumination";
    public static final String M_HUMIDITY = "mHumidity";
    public static final String M_WINDSPEED = "mWindspeed";
    public static final String M_ATMOSHERICPRESSURE = "mAtmosphericPressure";
    public static final String M_CO2 = "mCO2";
    public static final String M_AIREQULITY = "mAirquality";

    public static final String Z_TEMPERATURE = "zTemperature";
    public static final String Z_HUMIDITY = "zHumidity";
    public static final String Z_HUMANBODY = "zHumanbody";
    public static final String Z_ILLUMINATION = "zIllumination";
    public static final String Z_AIRQUALITY = "zAirquality";
    public static final String Z_COMBUSTIBLEGAS = "zCombustiblegas";
    public static final String Z_FIRE = "zFire";
    /**
     * The four Z_F_ constants carry values starting with "f" rather than "z", so for these the
     * constant's prefix and the value's prefix differ; code comparing tag strings must use the
     * values, not the constant names.
     */
    public static final String Z_F_SOIL_TEMPERATURE = "fSoilTemperature";
    public static final String Z_F_HUMIDITY = "fHumidity";
    public static final String Z_F_WATERTEMPERATURE = "fWaterTemperature";
    public static final String Z_F_LIQUIDLEVEL = "fLiquidLevel";
}
