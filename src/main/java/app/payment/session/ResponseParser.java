/*
 * Turns a JSON payment response into fields of a PaymentState. parseResponse first tries to build
 * an auth response from additionalAttributes; if that works, it sets only authResponse and a SYNC
 * workflow. Otherwise it builds method-specific attributes, replaces the state's attribute map,
 * and reads workflow: ASYNC sets a redirect URL and returns, and any other value ends as SYNC.
 * JSON errors outside the guarded blocks propagate as JSONException.
 */
package app.payment.session;

import android.text.TextUtils;

import app.payment.session.AuthResponse.TransactionStatus;
import app.ui.helpers.UiHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class ResponseParser {
	public final String json;

	public ResponseParser(String json) {
		this.json = json;
	}

	public void parseResponse(PaymentState details)
			throws UnsupportedEncodingException, JSONException {

		// Used when an auth response is found, or when workflow is not ASYNC.
		ProcessMode workflow = ProcessMode.SYNC;

		JSONObject jsonObject = new JSONObject(json);

		AuthResponse authResponse;
		try {
			// Any failure here, such as a missing additionalAttributes or a missing
			// clientAuthResponse, leaves authResponse null and falls through to the attribute
			// path.
			JSONObject additionalAttributes = jsonObject.getJSONObject("additionalAttributes");
			TransactionStatus transactionStatus;
			// Single letters map to statuses. Any other letter gives null, so for example "X"
			// leads to no AuthResponse even when clientAuthResponse is present.
			switch (additionalAttributes.getString("transactionStatus")) {
				case "Y":
					transactionStatus = TransactionStatus.AUTHENTICATED;
					break;
				case "N":
					transactionStatus = TransactionStatus.DENIED;
					break;
				case "U":
					transactionStatus = TransactionStatus.FAILED;
					break;
				case "R":
					transactionStatus = TransactionStatus.REJECTED;
					break;
				case "A":
					transactionStatus = TransactionStatus.ATTEMPT_PROCESSING_PERFORMED;
					break;
				case "C":
					transactionStatus = TransactionStatus.CHALLENGE_REQUIRED;
					break;
				case "D":
					transactionStatus = TransactionStatus.DECOUPLED_CONFIRMED;
					break;
				case "I":
					transactionStatus = TransactionStatus.INFORMATIONAL_ONLY;
					break;
				default:
					transactionStatus = null;
					break;
			}
			String clientAuthResponse = additionalAttributes.getString("clientAuthResponse");
			authResponse =
					transactionStatus != null ? new AuthResponse(transactionStatus, clientAuthResponse) : null;
		} catch (Exception e) {
			authResponse = null;
		}
		if (authResponse != null) {
			details.authResponse = authResponse;
		} else {
			String paymentMethod = details.params.paymentMethod;
			Map<String, String> attributes = new HashMap<>();
			// For these three codes, all four attributes are stored only when the token and both
			// callback URLs are non-empty. connectorId defaults to empty when additionalAttributes
			// is absent, but if the block is present without connectorId, the exception drops all
			// four.
			if (paymentMethod.equals("KLARNA_PAYMENTS_PAYLATER") || paymentMethod.equals("KLARNA_PAYMENTS_PAYNOW")
					|| paymentMethod.equals("KLARNA_PAYMENTS_SLICEIT")) {
				try {
					String clientToken = jsonObject.getString("clientToken");
					String callbackUrl = jsonObject.getString("callbackUrl");
					String failureCallbackUrl = jsonObject.getString("failureCallbackUrl");
					String connectorId = jsonObject.has("additionalAttributes") ?
							jsonObject.getJSONObject("additionalAttributes").getString("connectorId") : "";
					if (!TextUtils.isEmpty(clientToken) &&
							!TextUtils.isEmpty(callbackUrl) &&
							!TextUtils.isEmpty(failureCallbackUrl)) {
						attributes.put("clientToken", clientToken);
						attributes.put("callbackUrl", callbackUrl);
						attributes.put("failureCallbackUrl", failureCallbackUrl);
						attributes.put("connectorId", connectorId);
					}

				} catch (Exception ignored) {
					// ok not to have callback urls
				}
			} else if (paymentMethod.equals("ALIPAY")) {
				// Unlike the first branch, a missing redirect or parameters array here throws
				// JSONException out of parseResponse.
				JSONObject redirect = jsonObject.getJSONObject("redirect");
				JSONArray parameters = redirect.getJSONArray("parameters");
				String signInfo = null;
				String signType = null;
				// The TreeSet sorts the name="value" pairs and drops exact duplicates, so input
				// order does not matter; sign and sign_type are kept apart and appended last.
				TreeSet<String> paramsList = new TreeSet<>();
				StringBuilder paramsString = new StringBuilder();
				for (int i = 0; i < parameters.length(); i++) {
					JSONObject element = parameters.getJSONObject(i);
					String name = element.getString("name");
					String value = element.getString("value");
					// Only names in this fixed list go into the sorted, unencoded list; other
					// names are skipped unless they are sign or sign_type.
					if (name.equals("_input_charset") || name.equals("auth_token") ||
							name.equals("body") || name.equals("currency") ||
							name.equals("forex_biz") || name.equals("gmt_return") ||
							name.equals("notify_id") || name.equals("notify_url") ||
							name.equals("order_gmt_create") || name.equals("order_valid_time") ||
							name.equals("out_return_no") || name.equals("out_trade_no") ||
							name.equals("partner") || name.equals("payment_type") ||
							name.equals("product_code") || name.equals("reason") ||
							name.equals("return_amount") || name.equals("return_rmb_amount") ||
							name.equals("return_url") || name.equals("rmb_fee") ||
							name.equals("secondary_merchant_id") || name.equals("secondary_merchant_industry") ||
							name.equals("secondary_merchant_name") || name.equals("seller_id") ||
							name.equals("seller_industry") || name.equals("seller_name") ||
							name.equals("service") || name.equals("specified_pay_channel") ||
							name.equals("subject") || name.equals("supplier") ||
							name.equals("timeout_rule") || name.equals("total_fee")) {
						paramsList.add(name + "=\"" + value + "\"");
					} else {
						if (name.equals("sign")) {
							// Only the sign value is URL-encoded as UTF-8; for example, a+b
							// becomes sign="a%2Bb".
							signInfo = UiHelper.concatTwo(name, "=\"")
									.append(URLEncoder.encode(value, "UTF-8")).append('"').toString();
						}
						if (name.equals("sign_type")) {
							signType = name + "=\"" + value + "\"";
						}
					}
				}
				for (String param : paramsList) {
					if (paramsString.length() > 0) {
						paramsString.append('&');
					}
					paramsString.append(param);
				}
				// Example: service="s" and partner="p" sort to partner="p"&service="s", and then
				// the sign and sign_type pairs follow, each after an ampersand.
				paramsString.append('&').append(signInfo).append('&').append(signType);
				attributes.put("alipaySignedInfo", paramsString.toString());
			}
			// Replaces the existing map instead of merging into it; for other method codes it
			// becomes empty.
			details.attributes = attributes;
			if ("ASYNC".equals(jsonObject.getString("workflow"))) {
				details.workflow = ProcessMode.ASYNC;
				JSONObject redirect = jsonObject.getJSONObject("redirect");
				String redirectUrl;
				// For these two codes, the URL is rebuilt from url plus the parameters, with only
				// the values encoded; for example, u with a=1 and b=x y gives u?a=1&b=x+y, and no
				// parameters gives u?. Other codes use shortUrl as it is.
				if (paymentMethod.equals("BOLETO") || paymentMethod.equals("MASTERPASS")) {
					String url = redirect.getString("url");
					JSONArray parametersList = redirect.getJSONArray("parameters");
					StringBuilder param = new StringBuilder();
					for (int i = 0; i < parametersList.length(); ++i) {
						if (param.length() > 0) {
							param.append("&");
						}
						JSONObject o = parametersList.getJSONObject(i);
						String name = o.getString("name");
						String value = o.getString("value");
						param.append(name);
						param.append('=');
						param.append(URLEncoder.encode(value, "UTF-8"));
					}
					redirectUrl = UiHelper.concatThreeStrings(url, "?", param.toString());
				} else {
					redirectUrl = redirect.getString("shortUrl");
				}

				details.redirectUrl = redirectUrl;
				// Returning here keeps workflow ASYNC instead of the SYNC default below.
				return;
			}
		}

		details.workflow = workflow;
	}
}
