// Stand-in for the CAS web service's client API: a subscription's broadcast ranges, which the
// connector always sends unset.
package com.secuenzia.smsmodel.events;

public class ArrayOfCASIPTimeRangeBean {
}
