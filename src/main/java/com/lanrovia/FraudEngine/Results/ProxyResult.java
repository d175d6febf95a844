package com.lanrovia.FraudEngine.Results;

/**
 * The result of a proxy lookup; see {@link BaseResult} for the raw reply, message and success.
 */
public class ProxyResult extends BaseResult {

    protected boolean isProxy;
    protected String isp;
    protected String organization;
    protected int asn;
    protected String host;
    protected String countryCode;
    protected String city;
    protected String region;
    protected boolean isCrawler;
    protected String connectionType;
    protected float latitude;
    protected float longitude;
    protected String timezone;
    protected boolean isVPN;
    protected boolean isTOR;
    protected boolean recentAbuse;
    protected boolean botStatus;
    protected boolean mobile;
    protected float fraudScore;
    protected String operatingSystem;
    protected String browser;
    protected String deviceModel;
    protected String deviceBrand;
    protected String requestID;

    /**
     * Whether the IP address is a proxy.
     */
    public boolean getIsProxy() { return isProxy; }

    /**
     * The internet service provider of the IP address.
     */
    public String getISP() { return isp; }

    /**
     * The organization the IP address belongs to.
     */
    public String getOrganization() { return organization; }

    /**
     * The autonomous system number of the IP address.
     */
    public int getASN() { return asn; }

    /**
     * The host name of the IP address.
     */
    public String getHost() { return host; }

    /**
     * The two-letter country code of the IP address.
     */
    public String getCountryCode() { return countryCode; }

    /**
     * The city of the IP address.
     */
    public String getCity() { return city; }

    /**
     * The region of the IP address.
     */
    public String getRegion() { return region; }

    /**
     * Whether the visitor is a search engine crawler.
     */
    public boolean getIsCrawler() { return isCrawler; }

    /**
     * The connection type: Residential, Mobile, Corporate, Data Center or Private.
     */
    public String getConnectionType() { return connectionType; }

    /**
     * The latitude of the IP address.
     */
    public float getLatitude() { return latitude; }

    /**
     * The longitude of the IP address.
     */
    public float getLongitude() { return longitude; }

    /**
     * The time zone of the IP address.
     */
    public String getTimezone() { return timezone; }

    /**
     * Whether the IP address is a VPN.
     */
    public boolean getIsVPN() { return isVPN; }

    /**
     * Whether the IP address is a TOR exit node.
     */
    public boolean getIsTOR() { return isTOR; }

    /**
     * Whether the IP address was recently used for abuse.
     */
    public boolean getRecentAbuse() { return recentAbuse; }

    /**
     * Whether the visitor is a bot.
     */
    public boolean getBotStatus() { return botStatus; }

    /**
     * Whether the visitor is on a mobile device.
     */
    public boolean getMobile() { return mobile; }

    /**
     * The fraud score, from 0 to 100.
     */
    public float getFraudScore() { return fraudScore; }

    /**
     * The operating system named by the user agent.
     */
    public String getOperatingSystem() { return operatingSystem; }

    /**
     * The browser named by the user agent.
     */
    public String getBrowser() { return browser; }

    /**
     * The device model named by the user agent.
     */
    public String getDeviceModel() { return deviceModel; }

    /**
     * The device brand named by the user agent.
     */
    public String getDeviceBrand() { return deviceBrand; }

    /**
     * The ID of the lookup.
     */
    public String getRequestID() { return requestID; }

    public void setIsProxy(boolean isProxy) { this.isProxy = isProxy; }
    public void setISP(String isp) { this.isp = isp; }
    public void setOrganization(String organization) { this.organization = organization; }
    public void setASN(int asn) { this.asn = asn; }
    public void setHost(String host) { this.host = host; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setCity(String city) { this.city = city; }
    public void setRegion(String region) { this.region = region; }
    public void setIsCrawler(boolean isCrawler) { this.isCrawler = isCrawler; }
    public void setConnectionType(String connectionType) { this.connectionType = connectionType; }
    public void setLatitude(float latitude) { this.latitude = latitude; }
    public void setLongitude(float longitude) { this.longitude = longitude; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public void setIsVPN(boolean isVPN) { this.isVPN = isVPN; }
    public void setIsTOR(boolean isTOR) { this.isTOR = isTOR; }
    public void setRecentAbuse(boolean recentAbuse) { this.recentAbuse = recentAbuse; }
    public void setBotStatus(boolean botStatus) { this.botStatus = botStatus; }
    public void setMobile(boolean mobile) { this.mobile = mobile; }
    public void setFraudScore(float fraudScore) { this.fraudScore = fraudScore; }
    public void setOperatingSystem(String operatingSystem) { this.operatingSystem = operatingSystem; }
    public void setBrowser(String browser) { this.browser = browser; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }
    public void setRequestID(String requestID) { this.requestID = requestID; }
}
