/*
 * Specializes the base Api interface to model.Item without adding members.
 */
package api

interface ExtendedApi : base.Api<model.Item>
