/*
 * Declares the single callback through which MobileArts_Lookup reports a status, its description,
 * the trial flag and the two date strings.
 */
package com.ma.paymentsdk.interfaces;

/**
 * Receives the subscriber's status on the main thread. Status: 0 active, 1 active but too little
 * credit, 2 not subscribed, 3 unsubscribed.
 */
public interface MobileArts_OnLookUp {
    void lookupResult(int UserStatusKey, String UserStatusDescriptionString, Boolean UserStatusFreeTrial, String UserStatusActivationDate, String UserStatusRenewalDate);
}
