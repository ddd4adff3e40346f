package com.telnelia.quanetro.test.util;

/**
 * All state is static, so every SensorValues reference reads and writes the same process-wide
 * values. The instance only gives access to them.
 */
public class SensorValues {

	// array indexes: x = 0; y = 1; z = 2; 
	private static boolean sensorMoving = true;

	/**
	 * Each sensor array stays null until its setter is called. Each setter stores the caller's
	 * array itself, so later writes into that array show through the getters.
	 */
	private static float[] 	accelerometerData;
	private static float[] 	linearAccelerometerData;
	private static float[] 	gravityData;
	private static float[] 	gyroscopeData;
	private static float[] 	magneticData;
	private static float[] 	orientationData;	

	/**
	 * NaN means no value has been set yet. Test it with Double.isNaN, because NaN never equals
	 * itself.
	 */
	private static double latitudeAltitude  = Double.NaN; // N / S (Angle)
	private static double longitudeAltitude = Double.NaN; // E / W (Angle)
	/**
	 * -1 means no VDOP has been set yet. The getter's doc promises a positive value only while
	 * satellite data is available.
	 */
	private static float  vdop = -1.0f;

	/**
	 * Starts at 0 until setCountUsedSatellites is called.
	 */
	private static int countUsedSatellites;
	
	// array indexes 0 - 8: direction cosine matrix [x1,y1,z1,x2,y2,z2,x3,y3,z3]
	private static float[] rotationMatrix;

	// array indexes 0 - 2: values of matrix [x*sin(Q), y*sin(Q), z*sin(Q)]
	private static float[] rotationVectorData;		

	/**
	 * Starts false until setIsFixed is called.
	 */
	private static boolean 	isFixed;

	/**
	 * NaN means no reading has been set yet. Compare it with Float.isNaN, not ==.
	 */
	private static float pressureBarometer = Float.NaN; // (hPa)
	private static float pressureSeaLevel  = Float.NaN; // (hPa)
	/**
	 * Unlike the two pressure fields above, this one starts at 0.0f rather than NaN, so an unset
	 * value reads as zero.
	 */
	private static float pressureData;

	private static SensorValues instance;

	private SensorValues() {
	}

	/**
	 * Creates the instance lazily on first call. Since every field is static, any second instance
	 * would still share the same values.
	 */
	public static SensorValues getInstance() {
		if (instance == null) {
			instance = new SensorValues();
		}
		return instance;
	}

	public float[] getAccelerometerData() {
		return accelerometerData;
	}

	public int getCountUsedSatellites() {
		return countUsedSatellites;
	}

	public float[] getGravityData() {
		return gravityData;
	}

	public float[] getGyroscopeData() {
		return gyroscopeData;
	}

	public boolean getIsFixed() {
		return isFixed;
	}

    /**
     * Returns the altitude latitude
     * @return latitude
     */
    public double getLatitudeAltitude() {
		return latitudeAltitude;
	}

	public float[] getLinearAccelerometerData() {
		return linearAccelerometerData;
	}

    /**
     * Returns the altitude longitude
     * @return longitude
     */
    public double getLongitudeAltitude() {
		return longitudeAltitude;
	}

	public float[] getMagneticData() {
		return magneticData;
	}

	public float[] getOrientationData() {
		return orientationData;
	}

    /**
     * Returns the altitude from sealveheight
     * this value is measured by a barometer-sensor or via gps
     * @return altitude in Pascal
     */
	public float getPressureBarometer() {
		return pressureBarometer;
	}

    /**
     * Returns the altitude
     * this value is measured by a barometer-sensor
     * @return altitude in Pascal
     */
	public float getPressureData() {
		return pressureData;		
	}

    /**
     * Returns the altitude from sealvel
     * this value is measured by a barometer-sensor or via gps
     * @return altitude in Pascal
     */
	public float getPressureSeaLevel() {
		return pressureSeaLevel;
	}

	public float[] getRotationMatrix() {
		return rotationMatrix;
	}

	public float[] getRotationVectorData() {
		return rotationVectorData;
	}

	public boolean getSensorMoving() {
		return sensorMoving;
	}

    /**
     * Returns the Vertical dilution of position of current satellite data
     * @return positive value at available satellite data
     */
	public float getVDOP() {
		return vdop;
	}

	public void setAccelerometerData(float[] accelerometerData) {
		SensorValues.accelerometerData = accelerometerData;
	}

    /**
     * Sets the count of current used satellites
     */
	public void setCountUsedSatellites(int countUsedSatellites) {
		SensorValues.countUsedSatellites = countUsedSatellites;
	}

	public void setGravityData(float[] gravityData) {
		SensorValues.gravityData = gravityData;
	}

	public void setGyroscopeData(float[] gyroscopeData) {
		SensorValues.gyroscopeData = gyroscopeData;
	}

    /**
     * Sets is the current gps-data fixed
     */
	public void setIsFixed(boolean isFixed) {
		SensorValues.isFixed = isFixed;
	}

    /**
     * Sets the altitude latitude
     */
	public void setLatitudeAltitude(double latitudeAltitude) {
		SensorValues.latitudeAltitude = latitudeAltitude;
	}

	public void setLinearAccelerometerData(float[] linearAccelerometerData) {
		SensorValues.linearAccelerometerData = linearAccelerometerData;
	}

    /**
     * Sets the altitude longitude
     */
	public void setLongitudeAltitude(double longitudeAltitude) {
		SensorValues.longitudeAltitude = longitudeAltitude;
	}

	public void setMagneticData(float[] magneticData) {
		SensorValues.magneticData = magneticData;
	}

	public void setOrientationData(float[] orientationData) {
		SensorValues.orientationData = orientationData;
	}

    /**
     * Sets the altitude from sealevel
     * this value is measured by a barometer-sensor or via gps
     */
	public void setPressureBarometer(float pressureBarometer) {
		SensorValues.pressureBarometer = pressureBarometer;
	}

    /**
     * Sets the altitude
     * this value is measured by a barometer-sensor
     */
	public void setPressureData(float pressureData) {
		SensorValues.pressureData = pressureData;
	}

    /**
     * Sets the altitude from sealvel
     * this value is measured by a barometer-sensor or via gps
     */
	public void setPressureSeaLevel(float pressureSeaLevel) {
		SensorValues.pressureSeaLevel = pressureSeaLevel;
	}

	public void setRotationMatrix(float[] rotationMatrix) {
		SensorValues.rotationMatrix = rotationMatrix;
	}

	public void setRotationVectorData(float[] rotationVectorData) {
		SensorValues.rotationVectorData = rotationVectorData;
	}

	public void setSensorMoving(boolean sensorMoving) {
		SensorValues.sensorMoving = sensorMoving;
	}

    /**
     * Sets the Vertical dilution of position
     */
	public void setVDOP(float vdop) {
		SensorValues.vdop = vdop;
	}
}
