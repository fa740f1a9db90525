/*
 * Shared constants with no behaviour: version strings, map key names, integer result codes and
 * type values.
 */
package galmeza;

public class TransferConstants {
    public static final int codeLength = 36;
    /**
     * The four version strings use the same fixed-width, zero-padded dotted form, so plain string
     * order among them matches numeric order: "01.00.02" < "01.00.19" < "01.00.31" < "01.00.35".
     */
    public static final String versionMinimum = "01.00.19";
    public static final String versionBridge31 = "01.00.31";
    public static final String versionOld = "01.00.02";
    public static final String versionLatest = "01.00.35";

    public static final String keyErrorCode = "errorCode";
    public static final String keyErrorDesc = "errorDesc";
    public static final String keyInterfaceId = "interfaceId";
    /**
     * Holds the same string as keyInterfaceId, so a map entry written under either key is read
     * back under both.
     */
    public static final String keyInterfaceIdSecondary = "interfaceId";
    public static final String keyPackageName = "packageName";
    public static final String keyHostPackageName = "hostPackageName";
    public static final String keyCardNumber = "cardNumber";
    public static final String keyCardNumberFromVendor = "cardNumberFromVendor";
    public static final String keyJarVersionCode = "jarVersionCode";
    public static final String keyResult = "result";
    public static final String keySrcPackageName = "srcPackageName";
    public static final String keyCallback = "callback";

    public static final int codeSessionInvalid = 4001;

    public static final int resultOk = 0;
    /**
     * resultOk and resultSuccess are both 0, so a code equal to one always equals the other.
     */
    public static final int resultSuccess = 0;
    public static final int resultError = -2;
    public static final int resultInvalid = -3;
    public static final int resultNotSupported = -4;
    public static final int resultBusy = -5;
    public static final int resultUnknown = -1;

    /**
     * resultNone holds -1, the same value as resultUnknown, so a -1 result cannot tell these two
     * cases apart.
     */
    public static final int resultNone = -1;

    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;

    /**
     * The GalmeZa codes run from -6 down to -8, below resultBusy (-5), so they do not collide with
     * the general result codes from -1 to -5.
     */
    public static final int resultGalmeZaFailed = -6;
    public static final String keyGalmeZaAliasType = "galmeZaAliasType";
    public static final String keyGalmeZaName = "galmeZaName";
    public static final String keyGalmeZaStatus = "galmeZaStatus";
    public static final String keyGalmeZaStatusForBankApp = "galmeZaStatusForBankApp";
    public static final int resultGalmeZaCancelled = -7;
    public static final int resultGalmeZaNotAllowed = -8;
}
