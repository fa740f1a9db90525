// Stand-in for the maker's serving SDK type: what cancels an order in service.
package com.didi.sdk.business.api.serving;

public interface CancelProcessor {
}
