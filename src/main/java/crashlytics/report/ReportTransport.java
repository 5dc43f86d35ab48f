/*
 * Wires a report delivery path. create must run DeliveryRuntime.initialize before getInstance,
 * then builds a channel factory for a CCTDestination and opens a channel named
 * "FIREBASE_CRASHLYTICS_REPORT" that turns each ReportPayload into UTF-8 JSON bytes through
 * jsonTransformer. That channel goes into a ReportSender with the environment info and send
 * config. send hands a report to that sender and returns the task result of the prepared send.
 */
package crashlytics.report;

import android.content.Context;

import com.google.android.datatransport.cct.CCTDestination;

import common.Report;
import common.SendConfig;

import payload.ReportPayload;

import runtime.DeliveryRuntime;

import serialization.JsonEncoder;

import settings.Environment;

import tasks.TaskResult;

import transport.ChannelFactory;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.TransportChannel;

import java.nio.charset.Charset;

public class ReportTransport {

  private static final JsonEncoder encoder = new JsonEncoder();

  private static final String transportName = interleave("", "");

  private static final String transportToken = interleave("", "");

  /**
   * The cast assumes the channel only passes ReportPayload objects, which matches the
   * ReportPayload.class type given when create opens the channel; any other input would throw
   * ClassCastException.
   */
  private static final PayloadTransformer jsonTransformer =
      input -> encodeToBytes((ReportPayload) input);

  private final PayloadTransformer transformer;
  private final ReportSender reportSender;

  /**
   * create passes the same jsonTransformer here that it gives the channel, so both encode payloads
   * the same way.
   */
  ReportTransport(ReportSender reportSender, PayloadTransformer transformer) {
    this.reportSender = reportSender;
    this.transformer = transformer;
  }

  public static ReportTransport create(
      Context context, Environment environment, SendConfig sendConfig) {
    // The runtime must be initialized with the context before getInstance is called below.
    DeliveryRuntime.initialize(context);
    final ChannelFactory factory =
        DeliveryRuntime.getInstance()
            .newFactory(
                new CCTDestination(
                    transportName, transportToken));
    final TransportChannel transport =
        factory.createChannel(
            "FIREBASE_CRASHLYTICS_REPORT",
            ReportPayload.class,
            PayloadEncoding.of("json"),
            jsonTransformer);
    final ReportSender reportSender =
        new ReportSender(transport, environment.getInfo(), sendConfig);
    return new ReportTransport(reportSender, jsonTransformer);
  }

  private static byte[] encodeToBytes(ReportPayload report) {
    // The JSON text from the shared encoder is turned into UTF-8 bytes, which is the form the
    // channel's "json" encoding carries.
    return encoder.encode(report).getBytes(Charset.forName("UTF-8"));
  }

  // Merges the two strings character by character, starting with the first one.
  private static String interleave(String left, String right) {
    // Only two length pairs pass: equal lengths, or left longer by exactly one; for example,
    // lengths 3 and 2 are accepted, while 2 and 3 or 4 and 2 throw.
    if (left.length() - right.length() < 0 || left.length() - right.length() > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    StringBuilder builder = new StringBuilder(left.length() + right.length());
    for (int i = 0; i < left.length(); i++) {
      builder.append(left.charAt(i));
      final int end = right.length();
      // When right is one shorter, the last pass has no right character: "ace" with "bd" gives a,
      // b, c, d, then e alone, so "abcde".
      if (end > i) {
        builder.append(right.charAt(i));
      }
    }

    return builder.toString();
  }

  public TaskResult send(Report report, boolean highPriority) {
    // The priority flag goes unchanged to the sender's prepare step; this method only unwraps the
    // result.
    return reportSender.prepare(report, highPriority).getResult();
  }
}
