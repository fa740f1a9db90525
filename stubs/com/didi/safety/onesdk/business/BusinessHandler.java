// Stand-in for the maker's safety SDK: the handler of one safety business.
package com.didi.safety.onesdk.business;

public interface BusinessHandler {
}
