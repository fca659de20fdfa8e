/*
 * Interface through which presenters share a score on Google Plus.
 */
package com.nornevel.kula.google;

public interface GooglePlusService {

    void shareScore(Long score);

}
