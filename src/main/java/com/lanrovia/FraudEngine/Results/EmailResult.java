package com.lanrovia.FraudEngine.Results;

import java.time.LocalDateTime;

/**
 * The result of an email lookup; see {@link BaseResult} for the raw reply, message and success.
 */
public class EmailResult extends BaseResult {

    protected boolean valid;
    protected boolean timedOut;
    protected boolean disposable;
    protected String firstName;
    protected String deliverability;
    protected int smtpScore;
    protected int overallScore;
    protected boolean catchAll;
    protected boolean generic;
    protected boolean common;
    protected boolean dnsValid;
    protected boolean honeypot;
    protected boolean frequentComplainer;
    protected boolean suspect;
    protected boolean recentAbuse;
    protected float fraudScore;
    protected boolean leaked;
    protected String suggestedDomain;
    protected LocalDateTime firstSeen;
    protected LocalDateTime domainAge;
    protected String spamTrapScore;
    protected String sanitizedEmail;
    protected String requestID;

    /**
     * Whether the address is valid.
     */
    public boolean getValid() { return valid; }

    /**
     * Whether the mail server lookup timed out.
     */
    public boolean getTimedOut() { return timedOut; }

    /**
     * Whether the address is at a disposable mail service.
     */
    public boolean getDisposable() { return disposable; }

    /**
     * The first name taken from the address, or CORPORATE for a role address.
     */
    public String getFirstName() { return firstName; }

    /**
     * How likely mail is delivered: high, medium or low.
     */
    public String getDeliverability() { return deliverability; }

    /**
     * The mail server score: -1 invalid, 0 to 3 from unlikely to likely delivered.
     */
    public int getSMTPScore() { return smtpScore; }

    /**
     * The overall score, from 0 (invalid) to 4 (valid and deliverable).
     */
    public int getOverallScore() { return overallScore; }

    /**
     * Whether the domain accepts mail to any address.
     */
    public boolean getCatchAll() { return catchAll; }

    /**
     * Whether the address is a role address such as info@ or support@.
     */
    public boolean getGeneric() { return generic; }

    /**
     * Whether the domain is a common mail provider.
     */
    public boolean getCommon() { return common; }

    /**
     * Whether the domain is a valid mail domain.
     */
    public boolean getDNSValid() { return dnsValid; }

    /**
     * Whether the address is a spam trap.
     */
    public boolean getHoneypot() { return honeypot; }

    /**
     * Whether the address often reports mail as spam.
     */
    public boolean getFrequentComplainer() { return frequentComplainer; }

    /**
     * Whether the address is suspect.
     */
    public boolean getSuspect() { return suspect; }

    /**
     * Whether the address was recently used for abuse.
     */
    public boolean getRecentAbuse() { return recentAbuse; }

    /**
     * The fraud score, from 0 to 100.
     */
    public float getFraudScore() { return fraudScore; }

    /**
     * Whether the address was found in leaked data.
     */
    public boolean getLeaked() { return leaked; }

    /**
     * The suggested domain for a mistyped address, or N/A.
     */
    public String getSuggestedDomain() { return suggestedDomain; }

    /**
     * When the address was first seen.
     */
    public LocalDateTime getFirstSeen() { return firstSeen; }

    /**
     * When the domain was first seen.
     */
    public LocalDateTime getDomainAge() { return domainAge; }

    /**
     * The spam trap score: none, low or high.
     */
    public String getSpamTrapScore() { return spamTrapScore; }

    /**
     * The address in its plain form.
     */
    public String getSanitizedEmail() { return sanitizedEmail; }

    /**
     * The ID of the lookup.
     */
    public String getRequestID() { return requestID; }

    public void setValid(boolean valid) { this.valid = valid; }
    public void setTimedOut(boolean timedOut) { this.timedOut = timedOut; }
    public void setDisposable(boolean disposable) { this.disposable = disposable; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setDeliverability(String deliverability) { this.deliverability = deliverability; }
    public void setSMTPScore(int smtpScore) { this.smtpScore = smtpScore; }
    public void setOverallScore(int overallScore) { this.overallScore = overallScore; }
    public void setCatchAll(boolean catchAll) { this.catchAll = catchAll; }
    public void setGeneric(boolean generic) { this.generic = generic; }
    public void setCommon(boolean common) { this.common = common; }
    public void setDNSValid(boolean dnsValid) { this.dnsValid = dnsValid; }
    public void setHoneypot(boolean honeypot) { this.honeypot = honeypot; }
    public void setFrequentComplainer(boolean frequentComplainer) { this.frequentComplainer = frequentComplainer; }
    public void setSuspect(boolean suspect) { this.suspect = suspect; }
    public void setRecentAbuse(boolean recentAbuse) { this.recentAbuse = recentAbuse; }
    public void setFraudScore(float fraudScore) { this.fraudScore = fraudScore; }
    public void setLeaked(boolean leaked) { this.leaked = leaked; }
    public void setSuggestedDomain(String suggestedDomain) { this.suggestedDomain = suggestedDomain; }
    public void setFirstSeen(LocalDateTime firstSeen) { this.firstSeen = firstSeen; }
    public void setDomainAge(LocalDateTime domainAge) { this.domainAge = domainAge; }
    public void setSpamTrapScore(String spamTrapScore) { this.spamTrapScore = spamTrapScore; }
    public void setSanitizedEmail(String sanitizedEmail) { this.sanitizedEmail = sanitizedEmail; }
    public void setRequestID(String requestID) { this.requestID = requestID; }
}
